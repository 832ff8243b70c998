// Stand-in for the result callback of the outside beauty/AI engine SDK, which no registry serves.
package app.callback;

public interface OperateCallback {
    void onSuccess(int code, String msg);

    void onFailure(int errCode, String errMsg);
}
