/*
 * Turns saved beauty slider values into settings on a BeautyBuilder for the SDK's beauty engine.
 * createBeautyConfig wraps a new BeautyEngine at SdkConfig.resourcePath and sets four filter modes
 * when the SDK version is above 1. It then feeds each stored value through applyBeautyValue by its
 * array position. FILTER_KEYS ties each position to a key, and applyBeautyValue switches on that
 * key to pick the setter and to scale or re-centre the value. createDefaultConfig returns the same
 * kind of builder with no modes or saved values.
 */
package app.beauty;

import com.daltador.alive.help_live.BeautyConfig;

import java.util.Locale;

import beautyengine.BeautyEngine;
import beautyparams.BeautyFilterType;
import beautyparams.BeautyMode;
import beautysetup.BeautyBuilder;
import liveconfig.SdkConfig;

/**
 * Utility class for building and applying beauty filter configurations.
 * Maps parameter indices to specific filter settings in the SDK.
 */
public abstract class BeautyFilters {

    /**
     * Parameter keys, indexed like the values of {@link BeautyConfig#getCurrentValue()}.
     */
    public static final String[] FILTER_KEYS = new String[]{
            "-1001",
            "color_level",
            "blur_level",
            "cheek_thinning",
            "eye_enlarging",
            "red_level",
            "cheek_small_mode2",
            "cheek_narrow_mode2",
            "sharpen",
            "cheek_v",
            "intensity_chin",
            "intensity_forehead",
            "intensity_nose_mode2",
            "intensity_long_nose",
            "intensity_mouth_mode3",
            "intensity_philtrum",
            "intensity_eye_space",
            "intensity_eye_rotate",
            "intensity_canthus",
            "eye_bright",
            "remove_pouch_strength_mode2",
            "remove_nasolabial_folds_strength_mode2",
            "tooth_whiten",
            "intensity_cheekbones"
    };


    /**
     * Creates default beauty configuration from current beauty state.
     */
    public static BeautyBuilder createBeautyConfig() {
        // Each call constructs a new BeautyEngine and BeautyBuilder.
        BeautyBuilder config = new BeautyBuilder(new BeautyEngine(SdkConfig.resourcePath));
        // Modes are set before any value is applied; with sdkVersion 0 or 1 no applyFilter call is
        // made.
        if (SdkConfig.sdkVersion > 1) {
            applyDefaultFilters(config);
        }

        // Load saved configuration if available
        BeautyConfig savedConfig = BeautyConfig.getInstance();
        // With no saved configuration, the builder goes back with only the engine and any modes
        // set above.
        if (savedConfig == null) return config;

        // Position i of this array is read as the value for FILTER_KEYS[i], and each float is
        // widened to double on the call. An array longer than FILTER_KEYS, which has 24 entries,
        // makes applyBeautyValue throw ArrayIndexOutOfBoundsException.
        float[] settings = savedConfig.getCurrentValue();
        if (settings == null) return config;

        for (int i = 0; i < settings.length; i++) {
            applyBeautyValue(config, i, settings[i]);
        }
        return config;
    }

    /**
     * Creates a basic beauty configuration with only engine initialization.
     */
    public static BeautyBuilder createDefaultConfig() {
        return new BeautyBuilder(new BeautyEngine(SdkConfig.resourcePath));
    }

    /**
     * Applies a beauty parameter value at specified index.
     * Some values are scaled, others are shifted around 0.5.
     */
    public static void applyBeautyValue(BeautyBuilder builder, int index, double rawValue) {
        // Round to two decimals
        double value = Double.parseDouble(String.format(Locale.US, "%.2f", rawValue));

        // The rounding above formats with Locale.US, so the text uses '.' as Double.parseDouble
        // needs; for example, 0.456 becomes 0.46. An index outside 0..23 throws here before any
        // setter runs.
        switch (FILTER_KEYS[index]) {
            case "color_level":
                // Colour and red levels take twice the slider value and blur takes six times it,
                // so 0.5 gives 1.0 for colour and red and 3.0 for blur.
                builder.setColorLevel(value * 2);
                break;
            case "blur_level":
                builder.setBlurLevel(value * 6);
                break;
            case "cheek_small_mode2":
                builder.setCheekSmall(value);
                break;
            case "cheek_thinning":
                builder.setCheekThinning(value);
                break;
            case "eye_enlarging":
                builder.setEyeEnlarging(value);
                break;
            case "red_level":
                builder.setRedLevel(value * 2);
                break;
            case "cheek_v":
                builder.setCheekV(value);
                break;
            case "cheek_narrow_mode2":
                builder.setCheekNarrow(value);
                break;
            case "sharpen":
                builder.setSharpen(value);
                break;
            case "intensity_chin":
                // Maps v to 0.5 + v/2, since both branches work out to the same sum, so -1..1
                // lands on 0..1. For example, 0.4 gives 0.7 and -0.4 gives 0.3. The sum is rounded
                // again, so 0.25 gives 0.625 and then 0.63. The forehead, mouth, philtrum and
                // eye-space cases use the same mapping.
                builder.setChinIntensity(Double.parseDouble(String.format(Locale.US, "%.2f", value >= 0 ? 0.5 + value / 2 : 0.5 - Math.abs(value / 2))));
                break;
            case "intensity_forehead":
                builder.setForeheadIntensity(Double.parseDouble(String.format(Locale.US, "%.2f", value >= 0 ? 0.5 + value / 2 : 0.5 - Math.abs(value / 2))));
                break;
            case "intensity_nose_mode2":
                // Unlike chin and mouth, the nose value is passed on without re-centring.
                builder.setNoseIntensity(value);
                break;
            case "intensity_long_nose":
                // Inverse mapping, 0.5 - v/2: 0.4 gives 0.3 and -0.4 gives 0.7, so a positive
                // slider moves the result below 0.5. The eye-rotate case uses it too.
                builder.setLongNoseIntensity(Double.parseDouble(String.format(Locale.US, "%.2f", value >= 0 ? 0.5 - value / 2 : 0.5 + Math.abs(value / 2))));
                break;
            case "intensity_mouth_mode3":
                builder.setMouthIntensity(Double.parseDouble(String.format(Locale.US, "%.2f", value >= 0 ? 0.5 + value / 2 : 0.5 - Math.abs(value / 2))));
                break;
            case "intensity_philtrum":
                builder.setPhiltrumIntensity(Double.parseDouble(String.format(Locale.US, "%.2f", value >= 0 ? 0.5 + value / 2 : 0.5 - Math.abs(value / 2))));
                break;
            case "intensity_eye_space":
                builder.setEyeSpaceIntensity(Double.parseDouble(String.format(Locale.US, "%.2f", value >= 0 ? 0.5 + value / 2 : 0.5 - Math.abs(value / 2))));
                break;
            case "intensity_eye_rotate":
                builder.setEyeRotateIntensity(Double.parseDouble(String.format(Locale.US, "%.2f", value >= 0 ? 0.5 - value / 2 : 0.5 + Math.abs(value / 2))));
                break;
            case "intensity_canthus":
                builder.setCanthusIntensity(value);
                break;
            case "eye_bright":
                builder.setEyeBright(value);
                break;
            case "remove_pouch_strength_mode2":
                builder.setRemovePouchStrength(value);
                break;
            case "remove_nasolabial_folds_strength_mode2":
                builder.setRemoveNasolabialFolds(value);
                break;
            case "tooth_whiten":
                builder.setToothWhiten(value);
                break;
            case "intensity_cheekbones":
                builder.setCheekbonesIntensity(value);
                break;
            // Keys with no case, such as the "-1001" at index 0, leave the builder unchanged.
            default:
                break;
        }
    }

    /**
     * Sets the modes of the pouch, nasolabial folds, eye enlarging and mouth filters.
     */
    private static void applyDefaultFilters(BeautyBuilder builder) {
        // Pouch and nasolabial-fold removal get MODE2, and eye enlarging and mouth get MODE3. It
        // is called only from createBeautyConfig when SdkConfig.sdkVersion > 1.
        builder.applyFilter(BeautyFilterType.REMOVE_POUCH_INTENSITY, BeautyMode.MODE2);
        builder.applyFilter(BeautyFilterType.REMOVE_NASOLABIAL_FOLDS_INTENSITY, BeautyMode.MODE2);
        builder.applyFilter(BeautyFilterType.EYE_ENLARGING_INTENSITY, BeautyMode.MODE3);
        builder.applyFilter(BeautyFilterType.MOUTH_INTENSITY, BeautyMode.MODE3);
    }
}
