// Stand-in for the rendered frame of the outside beauty/AI engine SDK, which no registry serves:
// it carries the frame the engine was given.
package app.frame;

public class FrameOutput {
    private final FrameInput input;

    public FrameOutput(FrameInput input) {
        this.input = input;
    }

    public FrameInput getInput() {
        return input;
    }
}
