package app.model5;

import com.daltador.alive.common.entities.dorbeno.JPhrase;
import com.daltador.alive.common.entities.dorbeno.DorbenoEntryBase;
import com.daltador.alive.common.servers.dorbeno.DorbenoArgs;

import dorbeno.PhraseData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recently used phrases, one list per dorbeno.
 */
class DorbenoHistory {

  // recently used lists keyed by dorbeno id
  private Map buckets = new HashMap();

  /**
   * Keeps only entries whose isPhrase is true, cast to JPhrase.
   */
  private List toPhrases(Collection items) {
      var result = new ArrayList(items.size());
      for (var item: items) {
          if (((DorbenoEntryBase)item).isPhrase()) {
              result.add((JPhrase) item);
          }
      }
      return result;
  }

  /**
   * Empties every list but keeps the buckets in the map.
   */
  public void clearAll() {
      for (var item: buckets.entrySet()) {
          var list = (PhraseRecentList) ((Map.Entry)item).getValue();
          list.reset();
      }
  }

  void clearPending() {
      for (var item: buckets.entrySet()) {
          var list = (PhraseRecentList) ((Map.Entry)item).getValue();
          list.clearPending();
      }
  }

  /**
   * Gets the pending differences as a dictionary, where keys are identifiers of
   * Phrasebooks in the local cache.
   **/
  Map getPendingByDorbeno() {
      // Phrasebooks without pending phrases are left out, so an empty map means there is nothing
      // to sync.
      var result = new HashMap();
      for (var item: buckets.entrySet()) {
          var entry = (Map.Entry) item;
          var phrases = ((PhraseRecentList)entry.getValue()).getPending();
          if (phrases.size() > 0) {
              result.put(entry.getKey(), phrases);
          }
      }
      return result;
  }

  PhraseRecentList getBucket(DorbenoArgs pn) {
    return (PhraseRecentList)buckets.get(pn.getId());
  }

  boolean hasPending() {
      for (var item: buckets.entrySet()) {
          if (((PhraseRecentList)((Map.Entry)item).getValue()).hasPending()) {
              return true;
          }
      }
      return false;
  }

  /**
   * A bucket is created on first use, keyed by the phrase's dorbeno id.
   */
  public void addRecent(JPhrase item) {
      var list =  (PhraseRecentList) buckets.get(item.getDorbenoId());
      if (list == null) {
        list = new PhraseRecentList();
        buckets.put(item.getDorbenoId(), list);
      }
      list.add(item);
  }

  /**
   * Creates the bucket under the args id when it is missing. The merge marks it dirty, so
   * getPhrases does not load it again.
   */
  PhraseRecentList updateBucket(PhraseRecentList list, DorbenoArgs args, PhraseData data) {
      // ensure there is a bucket to receive the loaded entries
      if (list == null) {
          list = new PhraseRecentList();
          buckets.put(args.getId(), list);
      }
      list.merge(toPhrases(data.entries));
      return list;
  }

}
