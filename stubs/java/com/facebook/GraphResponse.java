/* Stand-in for the Facebook SDK's Graph API response; the Graph API is not rebuilt. */
package com.facebook;

public class GraphResponse {
}
