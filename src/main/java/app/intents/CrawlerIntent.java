/*
 * Reads the crawl type from an Intent received by ActivityCrawler; it is built only from an
 * existing Intent and has no setters.
 */
package app.intents;

import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.ui.activities.ActivityCrawler;

import app.crawl.CrawlType;

public class CrawlerIntent extends BaseIntent {
    private final String typeKey = "type";
    private final String idKey = "id";
    private final String langKey = "lang";
    private final String langSetKey = "langSet";
    public CrawlerIntent(Intent intent) {
        super(intent);
    }

    @Override
    protected Class getIntentClass() {
        return ActivityCrawler.class;
    }
    @Override
    public String getAction() {
        return null;
    }
    public CrawlType getType() {
        // A missing "type" extra passes -1 to CrawlType.fromInt, so that method decides how the
        // absent case is handled.
        return CrawlType.fromInt(this.getIntent().getIntExtra(typeKey, -1));
    }

}
