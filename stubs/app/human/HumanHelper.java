// Stand-in for the body-tracking helper of the outside beauty/AI engine SDK, which no registry
// serves; the wrapper hands none out.
package app.human;

public class HumanHelper {
}
