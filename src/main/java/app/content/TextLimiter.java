package app.content;

/**
 * Base of the sections that carry a limited text block (TitleSection); it adds nothing to the
 * options entity but the shared constructor.
 */
public abstract class TextLimiter extends OptionsEntityBase {

    protected TextLimiter(
            int id,
            int types,
            int flags,
            int version,
            int order,
            int parent,
            String name,
            String title,
            String description,
            String link,
            String data,
            String managerClass,
            int resources,
            String lessonClass,
            String altText,
            String meaning) {
        super(id, types, flags, version, order, parent, name, title, description, link, data, managerClass, resources, lessonClass, altText, meaning);
    }
}
