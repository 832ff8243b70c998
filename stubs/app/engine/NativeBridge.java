// Stand-in for the native bridge of the outside beauty/AI engine SDK, which no registry serves.
// It keeps the engine's settings and loaded models in memory. The engine's licence setup always
// refuses, so isSetup stays false and no model loads.
package app.engine;

import java.util.HashSet;
import java.util.Set;

public final class NativeBridge {
    public static final NativeBridge INSTANCE = new NativeBridge();

    private final Set<Integer> loadedTypes = new HashSet<>();
    private boolean setup;
    private int logLevel;
    private int threadCount;
    private int powerMode;
    private int mode;
    private boolean cacheEnabled;
    private boolean verbose;
    private String modelPath;

    private NativeBridge() {
    }

    public synchronized boolean isSetup() {
        return setup;
    }

    /** The licence check of the engine: this stand-in refuses every key. */
    public synchronized void setup(byte[] auth) {
        setup = false;
    }

    public synchronized void setLogLevel(int level) {
        logLevel = level;
    }

    public synchronized void setThreadCount(int count) {
        threadCount = count;
    }

    public synchronized void setPowerMode(int mode) {
        powerMode = mode;
    }

    public synchronized void setMode(int mode) {
        this.mode = mode;
    }

    public synchronized void setCacheEnabled(int enabled) {
        cacheEnabled = enabled != 0;
    }

    public synchronized void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    /** No model runs without a set-up engine, so every score is 0. */
    public synchronized float getScore(int aiType) {
        return 0f;
    }

    public synchronized boolean isAIModelLoaded(int aiType) {
        return loadedTypes.contains(aiType);
    }

    /** 0 while the engine is not set up, 1 once it is. */
    public synchronized int getEngineStatus() {
        return setup ? 1 : 0;
    }

    public synchronized boolean loadAIModel(byte[] data, int aiType, String path) {
        if (!setup || data == null || data.length == 0) {
            return false;
        }
        loadedTypes.add(aiType);
        return true;
    }

    public synchronized boolean loadTongueModel(byte[] data, String path) {
        return setup && data != null && data.length > 0;
    }

    public synchronized void loadModel(String path) {
        modelPath = path;
    }
}
