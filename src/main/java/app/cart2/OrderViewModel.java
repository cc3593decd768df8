/*
 * Lifecycle ViewModel that keeps an order API repository, a cart database facade and a cart helper
 * supplied by whoever creates it, along with two LiveData holders that start empty. No method in
 * this class reads the repositories or posts to the holders.
 */
package app.cart2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.cart.delivery.CartApiRepository;
import app.cart.delivery.CartDbFacade;
import app.cart.delivery.CartHelper;
import app.di.ApiResult;

import result.Outcome;

public class OrderViewModel extends ViewModel {

    private CartApiRepository orderRepository;
    private CartDbFacade cartRepository;

    private MutableLiveData<Outcome> addressLiveData;
    private MutableLiveData<ApiResult> resultLiveData;
    private CartHelper userRepository;


    public OrderViewModel(CartApiRepository orderRepository, CartDbFacade cartRepository, CartHelper userRepository) {
        addressLiveData = new MutableLiveData<>();
        resultLiveData = new MutableLiveData<>();
        this.orderRepository = orderRepository;
        this.cartRepository = cartRepository;
        this.userRepository = userRepository;
    }


}
