package app;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** The stub web service (stubs/server/StubServer.java) on port 80, started once per JVM. */
public final class StubService {
    private static Process process;
    private static boolean hooked;

    /** Starts the server unless something already answers on port 80 (then that one is used). */
    public static synchronized void ensureStarted() throws Exception {
        if (!accepts())
            start();
    }

    public static synchronized void start() throws Exception {
        if (accepts())
            return;
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        process = new ProcessBuilder(java, "stubs/server/StubServer.java", "80")
                .redirectErrorStream(true).redirectOutput(new File("target/stub-server.log")).start();
        if (!hooked) {
            hooked = true;
            Runtime.getRuntime().addShutdownHook(new Thread(StubService::stop));
        }
        for (int i = 0; i < 300 && !accepts(); i++) {
            if (!process.isAlive())
                throw new IllegalStateException("stub server exited, see target/stub-server.log");
            Thread.sleep(100);
        }
        if (!accepts())
            throw new IllegalStateException("stub server does not answer on port 80");
    }

    /**
     * Stops the server this JVM started, so that tests see the service down. It may have been
     * started from another Robolectric sandbox (another graphics mode), which has its own copy
     * of this class, so the JVM's child processes are searched.
     */
    public static synchronized void stop() {
        ProcessHandle.current().children()
                .filter(p -> p.info().commandLine().orElse("").contains("StubServer.java"))
                .forEach(p -> {
                    p.destroy();
                    p.onExit().join();
                });
        process = null;
    }

    static boolean accepts() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 80), 300);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
