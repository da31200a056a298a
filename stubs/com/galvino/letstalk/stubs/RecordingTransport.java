// Stand-in for the outside mail (SMTP) server, written for this project: JavaMail's "smtp" transport keeps each
// message in RecordingTransport.sent instead of sending it.
package com.galvino.letstalk.stubs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.URLName;
import javax.mail.internet.MimeMessage;

/** The "smtp" transport: keeps each message instead of sending it. */
public class RecordingTransport extends Transport {
    public static final List<MimeMessage> sent = new CopyOnWriteArrayList<>();

    /**
     * Registered in META-INF/services/javax.mail.Provider, ahead of the library's own smtp provider
     * (Robolectric's class loader hides that one's default mark, so it would win over javamail.providers).
     */
    public static class Provider extends javax.mail.Provider {
        public Provider() {
            super(Type.TRANSPORT, "smtp", RecordingTransport.class.getName(), "test", null);
        }
    }

    public RecordingTransport(Session session, URLName urlname) {
        super(session, urlname);
    }

    @Override
    protected boolean protocolConnect(String host, int port, String user, String password) {
        return true;
    }

    @Override
    public void sendMessage(Message msg, Address[] addresses) {
        sent.add((MimeMessage) msg);
    }

    /** Waits up to 5 s (sends may run on their own thread) for the count-th message, null if none. */
    public static MimeMessage awaitSent(int count) throws InterruptedException {
        for (int i = 0; i < 100 && sent.size() < count; i++) {
            Thread.sleep(50);
        }
        return sent.size() < count ? null : sent.get(count - 1);
    }
}
