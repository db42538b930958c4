// Stand-in for the repository client API: ContentInputStream.
package com.seldevia.fc.client.content.impl;

public class ContentInputStream {
}
