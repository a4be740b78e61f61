// Stand-in for mPaaS's TaskScheduleService: runs tasks on background threads.
package com.alipay.mobile.framework.service.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskScheduleService {
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "TaskScheduleService");
        t.setDaemon(true);
        return t;
    });

    /** Runs the task off the main thread; every type shares one pool. */
    public void execute(int type, Runnable task) {
        executor.execute(task);
    }
}
