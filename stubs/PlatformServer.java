// Stands in for the platform's server: prints each report and answers with that line.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;

public class PlatformServer
{
    public static void main(String[] args) throws Exception
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        for (String[] report : new String[][] {{"/api/Userinfos/Index", "login"}, {"/api/Payinfos/Index", "pay"}})
        {
            server.createContext(report[0], exchange ->
            {
                String body = new String(exchange.getRequestBody().readAllBytes()).replace("&", ", ");
                String line = report[1] + " report: " + URLDecoder.decode(body, "UTF-8");
                System.out.println(line);
                byte[] answer = line.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            });
        }
        server.start();
    }
}
