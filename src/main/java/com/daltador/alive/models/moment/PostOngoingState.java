package com.daltador.alive.models.moment;

import java.util.List;

/**
 * What TaskPostOngoingState loads for one post: the author's profile state, and for moments also
 * the wallet flag, the place and the category names.
 */
public class PostOngoingState extends ProfileOngoingState {
    public boolean HasWallet;

    public String Geo;

    public List<String> Categories;
}
