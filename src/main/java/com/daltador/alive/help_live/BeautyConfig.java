/*
 * Persists beauty-filter settings as a space-separated string of 24 integers in the beauty_config
 * preferences and turns them into 24 floats for rendering. The two convert methods translate
 * between the stored text and a one-row int table, and getCurrentValue combines the stored
 * position and values. with must be called once before getInstance returns a store.
 */
package com.daltador.alive.help_live;

import android.content.Context;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.config.BaseConfig;

public class BeautyConfig  extends BaseConfig {

    public static final int EFFECT_COUNT = 1;
    public static final int VALUE_COUNT = 24;
    private static final String NAME = "beauty_config";
    private static final String EFFECT_POSITION = "effect_position_v7";
    private static final String EFFECT_VALUES = "effect_values_v7";
    private static BeautyConfig INSTANCE;
    private boolean needBeauty = true;

    protected BeautyConfig(Context context, String name) {
        super(context, name);
    }

    /**
     * Writes each value followed by one space, e.g. {{50,5}} becomes "50 5 "; the trailing space
     * does no harm because split drops trailing empty strings.
     */
    public static String convertArrayToString(int[][] values) {
        StringBuilder builder = new StringBuilder();
        for (int[] value : values) {
            for (int value1 : value) {
                builder.append(value1);
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    /**
     * Fills only row 0: missing tail values stay 0 and extra ones are ignored. Empty input gives
     * all zeros, and a non-numeric token throws NumberFormatException.
     */
    public static int[][] convertStringToArray(String value) {
        if (TextUtils.isEmpty(value)) {
            return new int[EFFECT_COUNT][VALUE_COUNT];
        }
        String[] values = value.split(" ");

        int[][] result = new int[EFFECT_COUNT][VALUE_COUNT];
        int index = 0;
        for (int i = 0; i < VALUE_COUNT; i++) {
            if (index < values.length) {
                result[0][i] = Integer.parseInt(values[index]);
                index++;
            }
        }
        return result;
    }

    public static BeautyConfig getInstance() {
        return INSTANCE;
    }

    public static void with(Context context) {
        if (null == INSTANCE) {
            INSTANCE = new BeautyConfig(context, NAME);
        }
    }

    /**
     * Divides each stored value by 100, so the default 50 becomes 0.5 and 5 becomes 0.05. Returns
     * null after setNeedBeauty(false).
     */
    public float[] getCurrentValue() {
        if (needBeauty) {
            float[] result = new float[VALUE_COUNT];
            int position = getPosition();
            int[][] beautyParams = convertStringToArray(getValue());
            for (int i = 0; i < VALUE_COUNT; i++) {
                result[i] = (float) beautyParams[position][i] / 100f;
            }

            return result;
        } else {
            return null;
        }
    }


    public int getPosition() {
        return get(EFFECT_POSITION, 0);
    }

    public String getValue() {
        return get(EFFECT_VALUES, "50 5 70 5 0 0 0 0 10 0 0 0 0 0 0 0 0 0 0 0 0 0 0 0");
    }

    public void putPosition(int position) {
        put(EFFECT_POSITION, position);
    }

    public void putValue(String valueStr) {
        put(EFFECT_VALUES, valueStr);
    }

    public void setNeedBeauty(boolean needBeauty) {
        this.needBeauty = needBeauty;
    }


    public static  final int[] mBeautyParam = new int[]{
            -1001, 17, 3, 6, 5, 1, 7, 11, 15, 26, 22, 25, 20, 21, 23, 24, 27, 28, 29,
            31, 32, 33, 34, 13
    };
}
