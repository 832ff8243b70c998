package ixbetia;

import static org.junit.Assert.assertTrue;

import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.CurrentSession;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Removing files: the queued files go to the session server in one request, as its obsolete list. */
@RunWith(RobolectricTestRunner.class)
public class FileRemoverTest {

    @Test
    public void deleteFilesSendsTheQueuedFilesAsObsolete() throws Exception {
        TestApi.start();
        TestApi.answer("session", "{}");
        TestApi.signIn(1005, "Eve");
        FileRemover remover = CurrentSession.getEnvironment().getFileRemover();
        remover.addFile(new FileDescriptor2() {
            @Override
            public int getApiType() {
                return 2;
            }

            @Override
            public int getType() {
                return 1;
            }

            @Override
            public String getContainer() {
                return "photos";
            }

            @Override
            public String getName() {
                return "holiday.jpg";
            }
        });

        remover.deleteFiles();

        JSONObject body = new JSONObject(TestApi.request("session").getBody().readUtf8());
        assertTrue(body.toString(), body.has("obsolete") && body.get("obsolete").toString().contains("holiday.jpg"));
    }
}
