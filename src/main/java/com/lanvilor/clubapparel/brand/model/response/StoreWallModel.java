/*
 * Serializable response model that holds a list of products and a user action string. Product is a
 * non-static inner class, so each Product has to be created through an enclosing StoreWallModel
 * instance and keeps a reference to it.
 */
package com.lanvilor.clubapparel.brand.model.response;

import java.io.Serializable;
import java.util.List;

public class StoreWallModel implements Serializable {

/**
 * Starts as null rather than an empty list, so callers must null-check getProducts() until
 * setProducts has been called.
 */
private List<Product> products = null;
private String userAction;

public List<Product> getProducts() {
return products;
}

public void setProducts(List<Product> products) {
this.products = products;
}

public String getUserAction() {
return userAction;
}

public void setUserAction(String userAction) {
this.userAction = userAction;
}

/**
 * Serializing a Product also writes its enclosing StoreWallModel, so the outer class must stay
 * Serializable for that to work.
 */
public class Product implements Serializable {

private String productBarcode;
private Integer productId;
private String productImageUrl;
private String productName;
private String productSKU;

public String getProductBarcode() {
return productBarcode;
}

public void setProductBarcode(String productBarcode) {
this.productBarcode = productBarcode;
}

public Integer getProductId() {
return productId;
}

public void setProductId(Integer productId) {
this.productId = productId;
}

public String getProductImageUrl() {
return productImageUrl;
}

public void setProductImageUrl(String productImageUrl) {
this.productImageUrl = productImageUrl;
}

public String getProductName() {
return productName;
}

public void setProductName(String productName) {
this.productName = productName;
}

public String getProductSKU() {
return productSKU;
}

public void setProductSKU(String productSKU) {
this.productSKU = productSKU;
}

}

}
