// Stand-in for the face-beauty SDK's algorithm modes of a filter type.
package beautyparams;

public enum BeautyMode {
    MODE2,
    MODE3
}
