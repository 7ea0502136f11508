package com.dalveto.jamms_input.helper;

//urls of the api calls
public class URLs {

    //base url shared by all api calls; the system property jamms.root_url points it elsewhere
    private static final String ROOT_URL = System.getProperty("jamms.root_url", "https://www.app-host.example/api_files/PHP/myapi.php?apicall=");

    /**
     * Each endpoint is the base plus its apicall value; this one ends the query with
     * apicall=signup.
     */
    public static final String URL_REGISTER = ROOT_URL+ "signup";

    public static final String URL_LOGIN = ROOT_URL+ "login";

}
