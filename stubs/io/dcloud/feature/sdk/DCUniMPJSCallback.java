// Stand-in for the uni mini-program host SDK's reply channel to the mini-program that sent an
// event. With no mini-program runtime, the reply is kept for whoever sent the event to read.
package io.dcloud.feature.sdk;

public class DCUniMPJSCallback {
    private Object answer;

    public void invoke(Object data) {
        answer = data;
    }

    /** The last reply given through invoke, or null if none was given. */
    public Object getAnswer() {
        return answer;
    }
}
