package app.listeners;

/**
 * 验证码输入Popup：发送验证码回调
 */
public interface SendCodeCallback {
    /**
     * 发送验证码
     */
    void resendCode();

    /**
     * 提交验证码
     *
     * @param code 验证码
     * @param time 发送时间
     */
    void submitCode(String code, long time);
}
