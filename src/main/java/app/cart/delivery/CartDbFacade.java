/*
 * Gives callers one object for local cart state, addresses, notes and stores. Each method forwards
 * to a single CartRepo.CartDbData method and returns its result unchanged, so behaviour on empty
 * tables or missing rows depends on dbData. Several names differ from the delegate's:
 * getDeliveryMode reads the delivery/pickup status, getAddNote reads the note, and replaceCart
 * calls saveCartItems.
 */
package app.cart.delivery;

import com.tt.reciproci.address.data.datamodel.DeliveryAddressModel;
import com.tt.reciproci.address.data.datamodel.GetAddressResModel;
import com.tt.reciproci.order.cart.data.model.CartModel;
import com.tt.reciproci.order.cart.data.model.ShoppingCartItemModel;
import com.tt.reciproci.order.cart.data.repository.CartRepo;
import com.tt.reciproci.order.stores.data.model.Store;

import io.reactivex.Single;

import java.util.List;

public class CartDbFacade {

    CartRepo.CartDbData dbData;
    public CartDbFacade(CartRepo.CartDbData dbData) {
        this.dbData = dbData;
    }

    public Single<String> getCartAddress(){
        return dbData.getCartAddress();
    }

    public Single<Boolean> clearCart(){
        return dbData.clearCart();
    }

    public Single<DeliveryAddressModel> getAddressForItem(ShoppingCartItemModel shoppingCartItemModel){
        return dbData.getAddressForItem(shoppingCartItemModel);
    }

    /**
     * Looks the address up by numeric id through getDeliveryAddress.
     */
    public Single<DeliveryAddressModel> getAddressById(int addressId){
        return dbData.getDeliveryAddress(addressId);
    }

    public Single<String> getDeliveryMode(){
        return dbData.getDeliveryPickupStatus();
    }

    public Single<List<ShoppingCartItemModel>> getCartItems(){
        return dbData.getCartItems();
    }

    public Single<List<DeliveryAddressModel>> getDeliveryAddresses(){
        return dbData.getDeliveryAddresses();
    }

    public Single<String> getAddNote(){
        return dbData.getNote();
    }

    /**
     * Returns the item dbData holds as selected, via getSelectedItem.
     */
    public Single<ShoppingCartItemModel> getShoppingCartItem(){
        return dbData.getSelectedItem();
    }

    public Single<Store> getStore(int storeOid){
        return dbData.getStore(storeOid);
    }

    public Single<Boolean> saveAddresses(GetAddressResModel model){
        return dbData.saveAddress(model);
    }

    /**
     * Passes the whole list to saveCartItems in one call.
     */
    public Single<Boolean> replaceCart(List<ShoppingCartItemModel> items){
        return dbData.saveCartItems(items);
    }

    /**
     * These setters return nothing, so a caller cannot tell from here when the write finishes or
     * whether it failed.
     */
    public void saveSelectedAddress(DeliveryAddressModel deliveryAddressModel){
        dbData.setDeliveryAddress(deliveryAddressModel);
    }

    public void saveDeliveryInstruction(String note){
        dbData.setAddNote(note);
    }

    public Single<Boolean> saveCart(CartModel cartModel){
        return dbData.saveCart(cartModel);
    }

    public void saveSourceScreen(String source){
        dbData.setSource(source);
    }

}
