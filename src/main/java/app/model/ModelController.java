package app.model;

/**
 * The engine's model controller; ModelRegistry and SdkManager share the one of the core engine.
 */
public class ModelController extends BaseModelController {
}
