// Stand-in for the SMSSDK's EventHandler: receives the result of each SMS verification step.
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
