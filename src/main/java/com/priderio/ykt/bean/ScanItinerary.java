/*
 * Maps a scanned QR payload, and the later scan lookup result, into one object. HomeActivity has
 * Gson parse the scanned text into this type and reads only yktNo from it. CommonUtils.getScanInfo
 * then delivers an instance whose four page flags are copied into the JSON message sent to the web
 * page.
 */
package com.priderio.ykt.bean;

/**
 *获取扫描信息实体类
 *
 */
public class ScanItinerary {
    public String yktNo;
    /**
     * The boxed Booleans stay null when the JSON lacks the key. JSONObject.put with a null value
     * removes that key, so such a flag is left out of the message to the page.
     */
    public Boolean itineraryDetailPage;
    public Boolean hotelOrderPage;
    public Boolean ticketOrderPage;
    public Boolean cateringOrderPage;

    public String getYktNo() {
        return yktNo;
    }

    public void setYktNo(String yktNo) {
        this.yktNo = yktNo;
    }

    public Boolean getItineraryDetailPage() {
        return itineraryDetailPage;
    }

    public void setItineraryDetailPage(Boolean itineraryDetailPage) {
        this.itineraryDetailPage = itineraryDetailPage;
    }

    public Boolean getHotelOrderPage() {
        return hotelOrderPage;
    }

    public void setHotelOrderPage(Boolean hotelOrderPage) {
        this.hotelOrderPage = hotelOrderPage;
    }

    public Boolean getTicketOrderPage() {
        return ticketOrderPage;
    }

    public void setTicketOrderPage(Boolean ticketOrderPage) {
        this.ticketOrderPage = ticketOrderPage;
    }

    public Boolean getCateringOrderPage() {
        return cateringOrderPage;
    }

    public void setCateringOrderPage(Boolean cateringOrderPage) {
        this.cateringOrderPage = cateringOrderPage;
    }
}
