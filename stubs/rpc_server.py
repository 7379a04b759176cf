"""Stand-in for the event's RPC server: getMyExhibitors and AddRmMyExhibitor, keeping each
token's exhibitor links. Run: python3 stubs/rpc_server.py [port, 8765 by default]"""
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer

links = {}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        call = json.loads(self.rfile.read(int(self.headers["Content-Length"])))
        method, (token, *args) = call["method"], call["params"]
        mine = links.setdefault(token, [])
        if method == "getMyExhibitors":
            answer = {"AttendeeExhibitorLinks": mine}
        elif method == "AddRmMyExhibitor" and args[1] == "add":
            answer = {"attendeeExhibitorLinkId": str(len(mine) + 1), "exhibitorId": args[0], "qmActive": 1}
            mine.append(answer)
        elif method == "AddRmMyExhibitor" and args[1] == "remove":
            answer = {}
            for link in mine:
                if link["exhibitorId"] == args[0]:
                    link["qmActive"] = 0
        else:
            return self.send_error(400)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(answer).encode())


server = HTTPServer(("127.0.0.1", int((sys.argv + ["8765"])[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
