// Stand-in for the face-tracking helper of the outside beauty/AI engine SDK, which no registry
// serves; the wrapper hands none out.
package app.face;

public class FaceHelper {
}
