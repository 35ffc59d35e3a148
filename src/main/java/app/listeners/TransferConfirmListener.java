package app.listeners;

/**
 * 商品/回购转让Popup：转让确认回调
 */
public interface TransferConfirmListener {

    /**
     * 转让确认回调
     *
     * @param money       单价
     * @param transferNum 转让数量
     */
    void confirm(String money, String transferNum);
}
