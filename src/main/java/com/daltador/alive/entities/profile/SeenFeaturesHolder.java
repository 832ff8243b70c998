package com.daltador.alive.entities.profile;

/**
 * The interface Seen features holder.
 */
public interface SeenFeaturesHolder {

    /**
     * Gets seen features.
     *
     * @return the seen features
     */
    int getSeenFeatures();

}
