/*
 * Declaration order is not calendar order; Zodiac uses its own table order.
 */
package app.zodiac;

/**
 * Zodiac signs.
 */
public enum ZodiacSign {

    ARIES, LEO, SAGITTARIUS, TAURUS, VIRGO, CAPRICORN, GEMINI, LIBRA, AQUARIUS, CANCER, SCORPIO, PISCES
}
