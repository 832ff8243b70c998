// Stand-in for the face-beauty SDK's filter types whose algorithm mode can be chosen.
package beautyparams;

public enum BeautyFilterType {
    REMOVE_POUCH_INTENSITY,
    REMOVE_NASOLABIAL_FOLDS_INTENSITY,
    EYE_ENLARGING_INTENSITY,
    MOUTH_INTENSITY
}
