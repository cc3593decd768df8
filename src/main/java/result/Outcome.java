/*
 * Pairs a Status2 with an untyped payload; both are set only in the constructor and read back
 * through getters.
 */
package result;

public class Outcome {
    private Object payload ;
    private Status2 status ;

    public Outcome(Status2 status , Object payload){
        this.status = status ;
        this.payload = payload ;
    }

    public Object getPayload() {
        return payload;
    }

    public Status2 getStatus() {
        return status;
    }
}
