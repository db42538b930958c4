// Stand-in for the repository client API: IDfService.
package com.seldevia.fc.client;

public interface IDfService {
}
