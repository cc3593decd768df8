package valrovo.db;

/**
 * One stored member barcode: its number (the decrypted customer code) and its status, "0" unused or
 * "1" handed out. The home screen calls the number its code.
 */
public class BarcodeEntry {
    private String number;
    private String status;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCode() {
        return number;
    }

    public void setCode(String code) {
        this.number = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
