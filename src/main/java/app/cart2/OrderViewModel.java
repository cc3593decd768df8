package app.cart2;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.q_2;

import app.cart.delivery.CartApiRepository;
import app.cart.delivery.CartDbFacade;
import app.cart.delivery.CartHelper;
import app.di.ApiResult;

import result.Outcome;

public class OrderViewModel extends b0_2 {

    private CartApiRepository orderRepository;
    private CartDbFacade cartRepository;

    private q_2<Outcome> addressLiveData;
    private q_2<ApiResult> resultLiveData;
    private CartHelper userRepository;


    /**
     * Stores the three repositories and creates both live data holders. No request starts here.
     */
    public OrderViewModel(CartApiRepository orderRepository, CartDbFacade cartRepository, CartHelper userRepository) {
        addressLiveData = new q_2<>();
        resultLiveData = new q_2<>();
        this.orderRepository = orderRepository;
        this.cartRepository = cartRepository;
        this.userRepository = userRepository;
    }


}
