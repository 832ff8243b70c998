// Stand-in for the face-beauty SDK's engine handle (its native face tracking and GPU filters are
// not available here): it only carries the path of the beauty resource bundle it was created for.
package beautyengine;

public class BeautyEngine {
    private final String resourcePath;

    public BeautyEngine(String resourcePath) {
        this.resourcePath = resourcePath;
    }
}
