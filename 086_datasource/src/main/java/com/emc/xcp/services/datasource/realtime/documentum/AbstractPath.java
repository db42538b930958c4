/*
 * Immutable dotted path whose text alone drives equality, hashing and printing.
 */
package com.emc.xcp.services.datasource.realtime.documentum;

class AbstractPath {

	private  final String path;
	
    AbstractPath() {
    		path = null;
    }
    
    AbstractPath(AbstractPath prefix, String name) {
    		// A prefix with a null path gives the bare name. Root plus "a" gives "a", and that
    		// plus "b" gives "a.b".
    		if (prefix.path == null)
    			path = name;
    		else
    			path = prefix.path + "." + name;
    }
    
    AbstractPath(String name) {
    		path = name;
    }
    
    @Override
    public String toString(){
 	   return path;
    }
    

    @Override
    public boolean equals(Object obj){
 	   AbstractPath otherPath = (AbstractPath) obj;
 	   return this.path.equals(otherPath.path);
    }
    
    @Override
    public int hashCode(){
 	   return path.hashCode();
    }
}
