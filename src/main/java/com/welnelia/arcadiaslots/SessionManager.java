package com.welnelia.arcadiaslots;

/**
 * Holds the SKU of a pending purchase in a static field shared by all callers.
 */
public class SessionManager  {
    private static SessionManager singletonObject;
    // product SKU that is about to be purchased
    private static String SKUToBePurchased;
    
    public static String getSKUToBePurchased() {
		return SKUToBePurchased;
	}
	public static void setSKUToBePurchased(String sKUToBePurchased) {
		SKUToBePurchased = sKUToBePurchased;
	}
 
    /** Static 'instance' method */
    public static synchronized SessionManager getSingletonObject() {
        if(singletonObject == null) {
            singletonObject = new SessionManager();
        }
        return singletonObject;
    }
 
    /*
	 * this method prevents cloning of the singleton
	 */
    @Override
    public Object clone() throws CloneNotSupportedException
	{
	    // Cloning would give a second instance, so it is refused.
	    throw new CloneNotSupportedException();
	}
}
