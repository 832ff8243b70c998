package app.dorbeno;

/**
 * A phrase source whose phrases are shown as variants (PhraseVariantItem); ProfileDorbenoSource
 * is the one the profile uses.
 */
public interface VariantDataSource extends ChatDataSource {
}
