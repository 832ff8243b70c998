// Stand-in for the face-beauty SDK's beauty setting object (no native face tracking or GPU filter
// runs here): it keeps, per parameter key, the value last set and, per filter type, the mode
// chosen, for the engine it was created with.
package beautysetup;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import beautyengine.BeautyEngine;
import beautyparams.BeautyFilterType;
import beautyparams.BeautyMode;

public class BeautyBuilder {
    private final BeautyEngine engine;
    private final Map<String, Double> values = new LinkedHashMap<>();
    private final Map<BeautyFilterType, BeautyMode> modes = new EnumMap<>(BeautyFilterType.class);

    public BeautyBuilder(BeautyEngine engine) {
        this.engine = engine;
    }

    public void applyFilter(BeautyFilterType type, BeautyMode mode) {
        modes.put(type, mode);
    }

    private void set(String key, double value) {
        values.put(key, value);
    }

    public void setColorLevel(double value) {
        set("color_level", value);
    }

    public void setBlurLevel(double value) {
        set("blur_level", value);
    }

    public void setCheekSmall(double value) {
        set("cheek_small", value);
    }

    public void setCheekThinning(double value) {
        set("cheek_thinning", value);
    }

    public void setEyeEnlarging(double value) {
        set("eye_enlarging", value);
    }

    public void setRedLevel(double value) {
        set("red_level", value);
    }

    public void setCheekV(double value) {
        set("cheek_v", value);
    }

    public void setCheekNarrow(double value) {
        set("cheek_narrow", value);
    }

    public void setSharpen(double value) {
        set("sharpen", value);
    }

    public void setChinIntensity(double value) {
        set("intensity_chin", value);
    }

    public void setForeheadIntensity(double value) {
        set("intensity_forehead", value);
    }

    public void setNoseIntensity(double value) {
        set("intensity_nose", value);
    }

    public void setLongNoseIntensity(double value) {
        set("intensity_long_nose", value);
    }

    public void setMouthIntensity(double value) {
        set("intensity_mouth", value);
    }

    public void setPhiltrumIntensity(double value) {
        set("intensity_philtrum", value);
    }

    public void setEyeSpaceIntensity(double value) {
        set("intensity_eye_space", value);
    }

    public void setEyeRotateIntensity(double value) {
        set("intensity_eye_rotate", value);
    }

    public void setCanthusIntensity(double value) {
        set("intensity_canthus", value);
    }

    public void setEyeBright(double value) {
        set("eye_bright", value);
    }

    public void setRemovePouchStrength(double value) {
        set("remove_pouch_strength", value);
    }

    public void setRemoveNasolabialFolds(double value) {
        set("remove_nasolabial_folds_strength", value);
    }

    public void setToothWhiten(double value) {
        set("tooth_whiten", value);
    }

    public void setCheekbonesIntensity(double value) {
        set("intensity_cheekbones", value);
    }
}
