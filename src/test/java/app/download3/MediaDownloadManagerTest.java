package app.download3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.CurrentSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alive.dao.UploadAssetDao;
import app.content.StateEntry;

/** The download records MediaDownloadManager keeps in the session's upload asset store. */
@RunWith(RobolectricTestRunner.class)
public class MediaDownloadManagerTest {

    private static StateEntry record(String uuid) {
        StateEntry entry = new StateEntry();
        entry.setType(1);
        entry.setRank(3);
        entry.setGroup(11);
        entry.setKey("a.jpg");
        entry.setCounter(1);
        entry.setState(1);
        entry.setLabel(uuid);
        entry.setData("{\"type\":1}");
        return entry;
    }

    /** Deleting one message's record leaves the record of another message under the same chat and id. */
    @Test
    public void deletedRecordLeavesOtherMessagesRecord() throws Exception {
        TestApi.start();
        TestApi.signIn(1201, "Kim");
        UploadAssetDao records = CurrentSession.getOrCreateUser("1201").getProfileServices().getUploadAssetStore();
        StateEntry done = record("uuid-a");
        records.insert(done);
        records.insert(record("uuid-b"));
        records.delete(done);
        assertNull(records.findByKey(3, 11, "uuid-a"));
        assertNotNull(records.findByKey(3, 11, "uuid-b"));
    }
}
