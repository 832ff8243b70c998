/*
 * Holds five mutable static int identifiers for XML resources, named for three settings screens,
 * network security config and provider paths.
 */
package com.daltador.alive;

public final class R$xml {

    public static int activity_programmer_settings = 2132017152;
    public static int activity_root_settings = 2132017153;
    public static int activity_user_settings = 2132017154;

    
    public static int network_security_config = 2132017157;
    public static int provider_paths = 2132017158;
}
