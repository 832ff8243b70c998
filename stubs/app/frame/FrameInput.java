// Stand-in for the camera frame handed to the outside beauty/AI engine SDK, which no registry
// serves.
package app.frame;

public class FrameInput {
}
