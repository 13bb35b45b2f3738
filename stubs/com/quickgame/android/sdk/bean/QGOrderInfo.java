// Stand-in for the QuickGame SDK's order (see QuickGameManager).
package com.quickgame.android.sdk.bean;

public class QGOrderInfo {
    private String orderSubject;
    private String productOrderId;
    private String extrasParams;
    private String goodsId;
    private float amount;
    private String callbackURL;

    public void setOrderSubject(String orderSubject) {
        this.orderSubject = orderSubject;
    }

    public void setProductOrderId(String productOrderId) {
        this.productOrderId = productOrderId;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    @Override
    public String toString() {
        return "QGOrderInfo{orderSubject=" + orderSubject + ", productOrderId=" + productOrderId
                + ", extrasParams=" + extrasParams + ", goodsId=" + goodsId + ", amount=" + amount
                + ", callbackURL=" + callbackURL + "}";
    }
}
