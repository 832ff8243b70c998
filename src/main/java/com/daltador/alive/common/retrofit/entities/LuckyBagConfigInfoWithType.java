/*
 * Flattens a LuckyBagConfigInfo into one scope's coin and count defaults and option lists, chosen
 * by a numeric type, so callers can read coinList or countDefault without knowing which scope
 * applies.
 */
package com.daltador.alive.common.retrofit.entities;

import java.util.List;

public class LuckyBagConfigInfoWithType {
    private Long coinDefault;
    private List<Long> coinList;
    private Long countDefault;
    private List<Long> countList;

    /**
     * Type 1 copies the room getters and type 2 the world getters; any other value, for example 0
     * or 3, returns an instance whose four fields are all null. The lists are shared with config,
     * not copied, and config is read only for types 1 and 2, so a null config with type 3 still
     * returns an empty result.
     */
    public static LuckyBagConfigInfoWithType createWithType(LuckyBagConfigInfo config, int type) {
        LuckyBagConfigInfoWithType info = new LuckyBagConfigInfoWithType();
        if (type == 1) {
            info.setCoinList(config.getRoomCoinList());
            info.setCoinDefault(config.getRoomCoinDefault());
            info.setCountList(config.getRoomCountList());
            info.setCountDefault(config.getRoomCountDefault());
        } else if (type == 2) {
            info.setCoinList(config.getWorldCoinList());
            info.setCoinDefault(config.getWorldCoinDefault());
            info.setCountList(config.getWorldCountList());
            info.setCountDefault(config.getWorldCountDefault());
        }
        return info;
    }

    public Long getCoinDefault() {
        return coinDefault;
    }

    public List<Long> getCoinList() {
        return coinList;
    }

    public Long getCountDefault() {
        return countDefault;
    }

    public List<Long> getCountList() {
        return countList;
    }

    public void setCoinDefault(Long coinDefault) {
        this.coinDefault = coinDefault;
    }

    public void setCoinList(List<Long> coinList) {
        this.coinList = coinList;
    }

    public void setCountDefault(Long countDefault) {
        this.countDefault = countDefault;
    }

    public void setCountList(List<Long> countList) {
        this.countList = countList;
    }
}
