package app.builder;

/**
 * Builder kept by the mapped term-set query; the query builds its entries itself.
 */
public class TermSetMapper extends BaseBuilder {
}
