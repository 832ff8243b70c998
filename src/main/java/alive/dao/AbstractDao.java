/*
 * Base for DAOs on the local database: each subclass uses connection id -2 and gets its
 * connections from a LocalDbFactory built for the given host.
 */
package alive.dao;

import app.db.provider.BaseDbFactory;
import app.db.provider.DatabaseHost;
import app.db.provider.LocalDbFactory;

public abstract class AbstractDao extends DbGateway {

	public AbstractDao(DatabaseHost host) {
		super(host);
		
	}
     
	 @Override
	 protected int getConnectionId(){
		 
		 return -2;
		
	 }

	 @Override
	 protected BaseDbFactory createConnectionFactory(DatabaseHost host) {
			
			return new LocalDbFactory(host);
		}
	
	
}
