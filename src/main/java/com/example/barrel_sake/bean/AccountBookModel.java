/*
 * Plain mutable holder for one record: burn and chain states each kept as an int code plus a name
 * string, hashes with their links, fee, price, remaining quantity, order id and NFT ids. Every
 * getter returns its field as stored and every setter overwrites it, with no validation and no
 * derived values.
 */
package com.example.barrel_sake.bean;

import java.util.ArrayList;

public class AccountBookModel {
    //销毁hash链接
    private String burnHashUrlZj;
    //销毁hash
    private String burnHashZj;
    //销毁状态
    private String burnStateNameZj;
    //销毁状态
    private int burnStateZj;
    //上链状态
    private String chainStateNameZj;
    //上链状态
    private int chainStateZj;
    //创建时间
    private String createTimeZj;
    //链部署hash
    private String deployHashZj;
    //费用
    private String feeZj;
    //名称
    private String nameZj;
    //nftId list
    private ArrayList<String> nftIdListZj;
    //nftId
    private String nftIdsZj;
    //订单id
    private long orderIdZj;
    //所属产地
    private String originZj;
    //价格
    private String priceZj;
    //剩余数量
    private long remainingQuantityZj;
    //编号
    private String snZj;
    //规格
    private String specificationZj;
    //交易hash链接
    private String txHashUrlZj;
    //交易hash
    private String txHashZj;
    //年度
    private String yearZj;

    public String getBurnHashUrlZj() {
        return burnHashUrlZj;
    }

    public String getBurnHashZj() {
        return burnHashZj;
    }

    /**
     * The name string and the int code at getBurnStateZj are set independently, so nothing here
     * keeps them in agreement; a caller that changes one must change the other.
     */
    public String getBurnStateNameZj() {
        return burnStateNameZj;
    }

    public int getBurnStateZj() {
        return burnStateZj;
    }

    public String getChainStateNameZj() {
        return chainStateNameZj;
    }

    /**
     * Returns 0 when the chain state was never set, since int fields default to zero; the matching
     * name stays null in that case.
     */
    public int getChainStateZj() {
        return chainStateZj;
    }

    public String getCreateTimeZj() {
        return createTimeZj;
    }

    public String getDeployHashZj() {
        return deployHashZj;
    }

    /**
     * Fee and price are kept as text, so any arithmetic on them needs the caller to parse them
     * first, and a null or malformed value passes through untouched.
     */
    public String getFeeZj() {
        return feeZj;
    }

    public String getNameZj() {
        return nameZj;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this model; it is
     * null until setNftIdListZj runs.
     */
    public ArrayList<String> getNftIdListZj() {
        return nftIdListZj;
    }

    /**
     * This single string and the list above are separate fields; no code here builds one from the
     * other.
     */
    public String getNftIdsZj() {
        return nftIdsZj;
    }

    /**
     * Returns 0 for a model whose order id was never set.
     */
    public long getOrderIdZj() {
        return orderIdZj;
    }

    public String getOriginZj() {
        return originZj;
    }

    public String getPriceZj() {
        return priceZj;
    }

    /**
     * A long with no range check, so negative or zero counts are stored as given.
     */
    public long getRemainingQuantityZj() {
        return remainingQuantityZj;
    }

    public String getSnZj() {
        return snZj;
    }

    public String getSpecificationZj() {
        return specificationZj;
    }

    public String getTxHashUrlZj() {
        return txHashUrlZj;
    }

    public String getTxHashZj() {
        return txHashZj;
    }

    public String getYearZj() {
        return yearZj;
    }

    public void setBurnHashUrlZj(String burnHashUrlZj) {
        this.burnHashUrlZj = burnHashUrlZj;
    }

    public void setBurnHashZj(String burnHashZj) {
        this.burnHashZj = burnHashZj;
    }

    public void setBurnStateNameZj(String burnStateNameZj) {
        this.burnStateNameZj = burnStateNameZj;
    }

    public void setBurnStateZj(int burnStateZj) {
        this.burnStateZj = burnStateZj;
    }

    public void setChainStateNameZj(String chainStateNameZj) {
        this.chainStateNameZj = chainStateNameZj;
    }

    public void setChainStateZj(int chainStateZj) {
        this.chainStateZj = chainStateZj;
    }

    public void setCreateTimeZj(String createTimeZj) {
        this.createTimeZj = createTimeZj;
    }

    public void setDeployHashZj(String deployHashZj) {
        this.deployHashZj = deployHashZj;
    }

    public void setFeeZj(String feeZj) {
        this.feeZj = feeZj;
    }

    public void setNameZj(String nameZj) {
        this.nameZj = nameZj;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this model.
     */
    public void setNftIdListZj(ArrayList<String> nftIdListZj) {
        this.nftIdListZj = nftIdListZj;
    }

    public void setNftIdsZj(String nftIdsZj) {
        this.nftIdsZj = nftIdsZj;
    }

    public void setOrderIdZj(long orderIdZj) {
        this.orderIdZj = orderIdZj;
    }

    public void setOriginZj(String originZj) {
        this.originZj = originZj;
    }

    public void setPriceZj(String priceZj) {
        this.priceZj = priceZj;
    }

    public void setRemainingQuantityZj(long remainingQuantityZj) {
        this.remainingQuantityZj = remainingQuantityZj;
    }

    public void setSnZj(String snZj) {
        this.snZj = snZj;
    }

    public void setSpecificationZj(String specificationZj) {
        this.specificationZj = specificationZj;
    }

    public void setTxHashUrlZj(String txHashUrlZj) {
        this.txHashUrlZj = txHashUrlZj;
    }

    public void setTxHashZj(String txHashZj) {
        this.txHashZj = txHashZj;
    }

    public void setYearZj(String yearZj) {
        this.yearZj = yearZj;
    }
}
