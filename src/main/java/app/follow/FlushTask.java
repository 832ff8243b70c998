/*
 * Re-checks the owner's queue after a drain ends and schedules another drain if tasks are still
 * waiting, so none are stranded.
 */
package app.follow;

    class FlushTask implements Runnable {
        final RelationSyncManager owner;

        FlushTask(RelationSyncManager owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            if(!RelationSyncManager.queueOf(owner).isEmpty())
                RelationSyncManager.scheduleOf(owner);
        }
    }
