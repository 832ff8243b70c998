package com.daltador.alive.common.help_classes;

/**
 * Runs deleteFiles off the calling thread. path must be assigned before start.
 */
class DirHelper$1 extends Thread {
    String path;

    DirHelper$1() {
    }

    public void run() {
        super.run();
        DirHelper.deleteFiles(this.path);
    }
}
