/*
 * Collects files as entries and sends them in one session request that marks them obsolete.
 * addFile turns each descriptor into an entry and queues it; deleteFiles builds a JSON array from
 * the queue, executes the request, logs the outcome and empties the queue. The queue keeps growing
 * across addFile calls until deleteFiles runs, so files added after a batch go into the next one.
 */
package ixbetia;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.rest.request.SessionRequest;

import app.response3.BasicResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class FileRemover extends BaseServiceHolder {
    /**
     * Pending entries waiting for the next deleteFiles call.
     */
    private List items = new ArrayList<>();

    public FileRemover(UserSessionContext session) {
        super(session);
    }

    private void addEntry(FileEntry2 fileEntry2) {
        if (null != fileEntry2) {
            items.add(fileEntry2);
        }
    }

    private FileEntry2 createEntry(String name, String container, int type, int apiType) {
        FileEntry2 fileEntry2 = new FileEntry2();
        fileEntry2.setName(name);
        fileEntry2.setContainer(container);
        fileEntry2.setType(type);
        fileEntry2.setApiType(apiType);
        return fileEntry2;
    }

    private JSONArray toJsonArray() {
        JSONArray result = new JSONArray();
        for (FileEntry2 fileEntry2 : (List<FileEntry2>) items) {
            result.put(fileEntry2);
        }
        return result;
    }

    public void addFile(FileDescriptor2 fileDescriptor) {
        addEntry(createEntry(fileDescriptor.getName(), fileDescriptor.getContainer(), fileDescriptor.getType(), fileDescriptor.getApiType()));
    }

    /**
     * Does nothing when the queue is empty. Otherwise the queue is cleared whether the request
     * succeeds, fails or throws, so entries from a failed batch are not sent again.
     */
    public void deleteFiles() {
        if (items.size() > 0) {
            SessionRequest request = new SessionRequest(getEnvironment(), getEnvironment().getRequestContext());
            request.setObsolete(toJsonArray());

            try {
                BasicResponse basicResponse = (BasicResponse) request.execute();
                if (null != basicResponse && basicResponse.isSuccessful()) {
                    LogHelper.fatal("FILES WAS DELETED");
                }
            } catch (Exception e) {
                LogHelper.error(e);
            }

            items.clear();
        }
    }
}
