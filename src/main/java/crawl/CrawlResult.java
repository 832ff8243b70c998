package crawl;

/**
 * The outcome of applying one crawl mode in ActivityCrawler. No mode produces a result yet, so
 * the screen gets none back.
 */
public class CrawlResult {
}
