"""The fantasy game's backend, part of the stub server (server.py imports it): the game's feeds
(services/feeds/) and its session and gameplay API (services/api/) under the game's base URL
https://gaming-int.example/en/uclfantasy/ (the TEST environment uses the integration backend; port
443). Every answer is the game's envelope {"data": {"value": ...}, "meta": {"retVal": ..., "message": ...}}.

Players, clubs and matches are the stub's own (data/players.json, teams.json, matches.json, and the
match days of the competition's rounds); data/fantasy.json holds what the game adds: the tour id,
squad rules, prices, scoring, formations, feed paths and texts. Points are computed from the
matches' goals. Sign-in opens a session (cookies UCL_CLASSIC_007, and UCL_CLASSIC_RAW with the
user); users and their teams are kept in memory.
"""
import json
import sys
import urllib.parse
import uuid

# server.py runs as __main__ (or is imported as server by a test): register on that module.
S = sys.modules.get("server") or sys.modules["__main__"]
route, q1, iso, NotFound = S.route, S.q1, S.iso, S.NotFound

S.HOST_NAMES.append("gaming-int.example")
S.STATE["fantasy"] = {"users": {}, "sessions": {}}

FB = r"/[a-z]{2}/uclfantasy/services"
RAW, BOND = "UCL_CLASSIC_RAW", "UCL_CLASSIC_007"


def envelope(value, ret_val=1, message="Success"):
    return {"data": {"value": value}, "meta": {"retVal": ret_val, "message": message}}


def refused(ret_val, message):
    return envelope(None, ret_val, message)


def data():
    if "fantasy" not in S.DB:
        S.DB["fantasy"] = S.load("fantasy.json")
    return S.DB["fantasy"]


# ---------------------------------------------------------------- tour: match days, players, points
def match_days():
    """The competition's match days in order, numbered from 1, each with its matches."""
    cid = data()["competitionId"]
    out = []
    for r in sorted((r for r in S.DB["rounds"] if r["competitionId"] == cid), key=lambda r: r["order"]):
        for md in r["matchdays"]:
            ms = [m for m in S.DB["matches"] if m["competitionId"] == cid and m.get("matchdayId") == md["id"]]
            out.append({"mdId": len(out) + 1, "id": md["id"], "matches": sorted(ms, key=S.kickoff)})
    return out


def md_state(md):
    """'done' (every match finished), 'live' (a match begun) or 'open' (none begun)."""
    st = [m["status"] for m in md["matches"]]
    if st and all(s == "FINISHED" for s in st):
        return "done"
    return "live" if any(s != "UPCOMING" for s in st) else "open"


def current_md(mds):
    """The first match day not yet done (the last one once all are)."""
    return next((md for md in mds if md_state(md) != "done"), mds[-1])


def open_md(mds):
    """The match day that teams are saved for: the first whose matches have not begun."""
    return next((md for md in mds if md_state(md) == "open"), None)


def md_of(mds, md_id):
    for md in mds:
        if str(md["mdId"]) == str(md_id):
            return md
    raise NotFound("match day %s" % md_id)


def deadline(md):
    return S.kickoff(md["matches"][0]) if md["matches"] else S.day_time(0)


def feed_time(d):
    return d.strftime("%m/%d/%Y %H:%M:%S")


def fantasy_players():
    tids = {t["id"] for t in S.DB["teams"].values() if data()["competitionId"] in t["competitionIds"]}
    return [p for p in S.DB["players"].values() if p["teamId"] in tids]


def skill(p):
    return data()["skills"][p["position"]]


def price(p):
    return data()["prices"][p["position"]]


def display_name(p):
    return p["firstName"][0] + ". " + p["lastName"]


def match_points(p, m):
    """The player's points in match [m] (none when his club is not in it or it has not begun)."""
    if m["status"] == "UPCOMING" or p["teamId"] not in (m["homeTeamId"], m["awayTeamId"]):
        return None
    sc, sk = data()["scoring"], str(skill(p))
    gs = sum(1 for g in S.goals_of(m) if g["playerId"] == p["id"])
    ast = sum(1 for g in S.goals_of(m) if g.get("assistId") == p["id"] and g["playerId"] != p["id"])
    conceded = sum(1 for g in S.goals_of(m) if g["teamId"] != p["teamId"])
    cs = int(m["status"] == "FINISHED" and conceded == 0 and sk in sc["cleanSheet"])
    return {"pts": sc["appearance"] + gs * sc["goal"][sk] + ast * sc["assist"] + cs * sc["cleanSheet"].get(sk, 0),
            "gS": gs, "assist": ast, "cS": cs}


def md_points(p, md):
    return sum(x["pts"] for x in (match_points(p, m) for m in md["matches"]) if x)


def player_totals(p, mds):
    tot = {"totPts": 0, "gS": 0, "assist": 0, "cS": 0, "played": 0}
    for md in mds:
        for m in md["matches"]:
            x = match_points(p, m)
            if x:
                tot["played"] += 1
                for k in ("gS", "assist", "cS"):
                    tot[k] += x[k]
                tot["totPts"] += x["pts"]
    return tot


def vs_match(p, m):
    home = m["homeTeamId"] == p["teamId"]
    vs = S.team(m["awayTeamId"] if home else m["homeTeamId"])
    return {"vsCCode": vs["code"], "vsTId": int(vs["id"]), "vsTLoc": "A" if home else "H", "tLoc": "H" if home else "A",
            "matchDate": feed_time(S.kickoff(m))}


def player_feed(p, mds, md):
    tot = player_totals(p, mds)
    done = [x for x in mds if md_state(x) == "done"]
    picked = [t for t in users_with_team() if int(p["id"]) in squad_ids(t, md["mdId"])]
    n = max(len(users_with_team()), 1)
    later = [m for x in mds if x["mdId"] > md["mdId"] for m in x["matches"] if p["teamId"] in (m["homeTeamId"], m["awayTeamId"])]
    now = [m for m in md["matches"] if p["teamId"] in (m["homeTeamId"], m["awayTeamId"])]
    return {"id": p["id"], "pDName": display_name(p), "latinName": p["firstName"] + " " + p["lastName"], "tId": p["teamId"], "skill": skill(p), "value": price(p),
            "totPts": tot["totPts"], "assist": tot["assist"], "gS": tot["gS"], "cS": tot["cS"],
            "avgPlayerPts": round(tot["totPts"] / tot["played"], 1) if tot["played"] else 0.0,
            "lastGdPoints": float(md_points(p, done[-1])) if done else 0.0,
            "selPer": round(100.0 * len(picked) / n, 1), "bR": 0, "gOB": 0, "yC": 0, "rC": 0, "mOMPts": 0,
            "minsPlyd": 90 * tot["played"], "teamPlayed": tot["played"], "pStatus": "0",
            "isPlayed": int(any(m["status"] != "UPCOMING" for m in now)), "isActive": 1,
            "upcomingMatchesList": [vs_match(p, m) for m in later], "currentMatchesList": [vs_match(p, m) for m in now]}


# ---------------------------------------------------------------- users, sessions and teams
def users_with_team():
    return [u for u in S.STATE["fantasy"]["users"].values() if u.get("team")]


def cookie_values(req, name):
    out = []
    for header in req["headers"].get_all("Cookie") or []:
        for part in header.split(";"):
            k, _, v = part.strip().partition("=")
            if k == name:
                out.append(v)
    return out


def session_user(req):
    for token in cookie_values(req, BOND):
        guid = S.STATE["fantasy"]["sessions"].get(token)
        if guid:
            return S.STATE["fantasy"]["users"][guid]
    return None


def need_user(req, guid=None):
    """The signed-in user (who must be [guid] when given); None without a session."""
    u = session_user(req)
    return u if u and (guid is None or u["guid"] == guid) else None


def public_user(u):
    return {"guid": u["guid"], "gigyaId": u["gigyaId"], "socialId": u["socialId"], "isTeamExists": int(bool(u.get("team")))}


def user_cookie(u):
    raw = urllib.parse.quote(json.dumps(public_user(u), separators=(",", ":")))
    return ("Set-Cookie", "%s=%s; Path=/; Secure" % (RAW, raw))


def session_cookies(u, token):
    return [user_cookie(u), ("Set-Cookie", "%s=%s; Path=/; Secure; HttpOnly" % (BOND, token))]


def snapshot(team, md_id):
    """The squad the team fielded in match day [md_id]: its latest save at or before it."""
    keys = [k for k in team["byMd"] if k <= int(md_id)]
    return team["byMd"][max(keys)] if keys else None


def squad_ids(u, md_id):
    snap = snapshot(u["team"], md_id) if u.get("team") else None
    return [x["id"] for x in snap["players"]] if snap else []


def validate(players):
    """None when [players] ({id, bench}) is a valid squad: positions, clubs, budget and bench order."""
    f = data()
    ids = [x["id"] for x in players]
    known = {int(p["id"]): p for p in fantasy_players()}
    if len(set(ids)) != len(ids) or any(i not in known for i in ids):
        return "unknown or repeated player"
    ps = [known[i] for i in ids]
    for sk, n in f["squad"].items():
        if sum(1 for p in ps if str(skill(p)) == sk) != n:
            return "the squad needs %s players of position %s" % (n, sk)
    for tid in {p["teamId"] for p in ps}:
        if sum(1 for p in ps if p["teamId"] == tid) > f["maxPerClub"]:
            return "more than %d players of one club" % f["maxPerClub"]
    if sum(price(p) for p in ps) > f["budget"]:
        return "over budget"
    if sorted(x["bench"] for x in players if x["bench"]) != [1, 2, 3, 4]:
        return "the bench needs positions 1 to 4"
    if composition_of(players) is None:
        return "no formation fits the starting eleven"
    return None


def composition_of(players):
    known = {int(p["id"]): p for p in fantasy_players()}
    n = {k: sum(1 for x in players if not x["bench"] and skill(known[x["id"]]) == v)
         for k, v in (("gk", 1), ("def", 2), ("mid", 3), ("fwd", 4))}
    return next((c for c in data()["compositions"] if c["isActive"] and all(c[k] == v for k, v in n.items())), None)


def pick_squad():
    """A valid squad when the request names none: per position the cheapest players, spread over the
    clubs; the default formation starts, the rest sit on the bench."""
    f = data()
    default = next(c for c in f["compositions"] if c["isDefault"])
    starting = {1: default["gk"], 2: default["def"], 3: default["mid"], 4: default["fwd"]}
    per_club, out, bench = {}, [], 1
    for sk in sorted(int(k) for k in f["squad"]):
        pool = sorted((p for p in fantasy_players() if skill(p) == sk), key=lambda p: (price(p), per_club.get(p["teamId"], 0), p["id"]))
        chosen = []
        for p in pool:
            if len(chosen) < f["squad"][str(sk)] and per_club.get(p["teamId"], 0) < f["maxPerClub"]:
                chosen.append(p)
                per_club[p["teamId"]] = per_club.get(p["teamId"], 0) + 1
        for i, p in enumerate(chosen):
            out.append({"id": int(p["id"]), "bench": 0 if i < starting[sk] else bench})
            bench += i >= starting[sk]
    return out


def body_players(b):
    """The squad a request body names, in the team's own form ("playerid": [{id, benchposition}])."""
    raw = b.get("playerid") if isinstance(b, dict) else None
    if not raw:
        return None
    return [{"id": int(x["id"]), "bench": int(x.get("benchposition") or 0)} if isinstance(x, dict) else {"id": int(x), "bench": 0}
            for x in raw]


def transfer_cost(u, md):
    """Points lost in match day [md] for the transfers beyond the free ones (none under a booster)."""
    t = u["team"]
    if md["mdId"] in t["boosters"].values():
        return 0
    f = data()
    made = sum(1 for x in t["transfers"] if x["md"] == md["mdId"])
    return max(0, made - f["freeTransfersPerMatchday"]) * f["transferPenalty"]


def team_points(u, md):
    snap = snapshot(u["team"], md["mdId"]) if u.get("team") else None
    if not snap:
        return 0
    known = S.DB["players"]
    return -transfer_cost(u, md) + sum(md_points(known[str(x["id"])], md) * (2 if x["id"] == snap["captain"] else 1)
               for x in snap["players"] if not x["bench"])


def overall(u, mds):
    return sum(team_points(u, md) for md in mds if md_state(md) != "open")


def rank(u, mds):
    mine = overall(u, mds)
    return 1 + sum(1 for o in users_with_team() if overall(o, mds) > mine)


# ---------------------------------------------------------------- feeds
@route("GET", FB + r"/feeds/config/app-new\.json")
def fantasy_config(req):
    f = data()
    return envelope(dict(f["config"], TOUR_ID=f["tourId"], PLATFORM_ID_ANDROID=f["platformIdAndroid"],
                         PLATFORM_ID_IOS=f["platformIdIos"], offset=f["offsetHours"],
                         knockoutMDID=next((md["mdId"] for md in match_days() if md["id"].startswith("KO")), None)))


@route("GET", FB + r"/feeds/config/card\.json")
def fantasy_card_config(req):
    f = data()
    c = f["config"]
    return envelope(dict(f["card"], TOUR_ID=f["tourId"], PLATFORM_ID_ANDROID=f["platformIdAndroid"],
                         PLATFORM_ID_IOS=f["platformIdIos"], gkJerseyImgUrl=c["gkJerseyImgUrl"],
                         playerJerseyImgUrl=c["playerJerseyImgUrl"], playerCardJerseyImgUrl=c["playerJerseyImgUrl"],
                         END_POINT_PLAYER_IMAGE=c["END_POINT_PLAYER_IMAGE"], END_POINT_TEAM_IMAGE=c["END_POINT_TEAM_IMAGE"],
                         ImgVersions={"players": c["ImgVersions"]["players"]}, MAX_FORMATION_COMP_ID=c["MAX_FORMATION_COMP_ID"],
                         playerUrl=c["playerUrl"], constraintsUrl=c["constraintsUrl"]))


def tour(tid):
    if str(tid) != str(data()["tourId"]):
        raise NotFound("tour %s" % tid)


@route("GET", FB + r"/feeds/translations/translations(?:-card)?_(\d+)_\d+(?:_\d+)?_([a-z]{2})\.json")
def fantasy_translations(req, tid, lang):
    tour(tid)
    texts = data()["translations"]
    return envelope({"translation": dict(texts["en"], **texts.get(lang, {}))})


@route("GET", FB + r"/feeds/constraints/constraints_(\d+)\.json")
def fantasy_constraints(req, tid):
    tour(tid)
    mds = match_days()
    cur, nxt = current_md(mds), open_md(mds)
    prices = [price(p) for p in fantasy_players()]
    return envelope({"gamedayId": (nxt or cur)["mdId"], "matchdayId": cur["mdId"],
                     "newPriceFilter": {"min": min(prices), "max": max(prices)}, "maxTeamValue": data()["budget"]})


@route("GET", FB + r"/feeds/compositions/compositions_(\d+)\.json")
def fantasy_compositions(req, tid):
    tour(tid)
    return envelope(data()["compositions"])


@route("GET", FB + r"/feeds/players/players_(\d+)_([a-z]{2})_(\d+)\.json")
def fantasy_players_feed(req, tid, lang, md_id):
    tour(tid)
    mds = match_days()
    md = md_of(mds, md_id)
    return envelope([player_feed(p, mds, md) for p in sorted(fantasy_players(), key=lambda p: p["id"])])


def live_score(m):
    h, a = S.score_of(m)
    status = {"UPCOMING": 0, "LIVE": 1, "FINISHED": 2}[m["status"]]
    line = [{"gS": g, "isWinner": int(m["status"] == "FINISHED" and g > o), "tId": int(t), "tName": S.team(t)["name"], "penalty": 0}
            for g, o, t in ((h, a, m["homeTeamId"]), (a, h, m["awayTeamId"]))]
    minute = {"UPCOMING": "", "LIVE": "%d'" % m.get("minute", 0), "FINISHED": "FT"}[m["status"]]
    phase = {"UPCOMING": None, "LIVE": "FIRST_HALF" if m.get("minute", 0) <= 45 else "SECOND_HALF", "FINISHED": "FULL_TIME"}[m["status"]]
    return {"status": status, "minuteString": minute, "phase": phase, "scoreLine": line}


def fixture_match(m, md):
    h, a = S.score_of(m)
    ht, at = S.team(m["homeTeamId"]), S.team(m["awayTeamId"])
    begun = m["status"] != "UPCOMING"
    return {"mId": int(m["id"]), "mdId": md["mdId"], "gdId": str(md["mdId"]), "htId": int(ht["id"]), "htName": ht["name"],
            "hTeamFlagUrl": S.logo(ht["id"], "medium"), "htScore": str(h) if begun else None, "htAggScore": None,
            "atId": int(at["id"]), "atName": at["name"], "aTeamFlagUrl": S.logo(at["id"], "medium"),
            "atScore": str(a) if begun else None, "atAggScore": None, "aggDescription": None,
            "matchStatus": str({"UPCOMING": 0, "LIVE": 1, "FINISHED": 2}[m["status"]]), "matchCancelStatus": None,
            "lineupAnnounced": int(begun), "isLive": int(m["status"] == "LIVE"),
            "dateTimeLocalWithOffset": feed_time(S.kickoff(m)), "dateTimeLockLocalWithOffset": feed_time(S.kickoff(m)),
            "liveScore": live_score(m) if begun else None}


@route("GET", FB + r"/feeds/fixtures/fixtures_(\d+)_([a-z]{2})\.json")
def fantasy_fixtures(req, tid, lang):
    tour(tid)
    return envelope([{"mdId": md["mdId"], "deadline": feed_time(deadline(md)), "isActNewUser": int(md_state(md) == "open"),
                      "matchEntities": [fixture_match(m, md) for m in md["matches"]]} for md in match_days()])


@route("GET", FB + r"/feeds/teams/teams_(\d+)_([a-z]{2})\.json")
def fantasy_teams(req, tid, lang):
    tour(tid)
    mds = match_days()
    out = []
    for t in sorted(S.DB["teams"].values(), key=lambda t: t["id"]):
        if data()["competitionId"] not in t["competitionIds"]:
            continue
        coming = [m for md in mds for m in md["matches"] if m["status"] == "UPCOMING" and t["id"] in (m["homeTeamId"], m["awayTeamId"])]
        # A club with no match to come is out of the competition.
        out.append({"id": int(t["id"]), "webName": t["name"], "offName": t["name"], "shortName": t["shortName"], "typeIsNational": 0,
                    "countryCode": t["countryCode"], "isEliminated": str(int(not coming)),
                    "upComingList": [vs_match({"teamId": t["id"]}, m) for m in coming]})
    return envelope(out)


def live_points(md, matches):
    begun = [m for m in matches if m["status"] != "UPCOMING"]
    pts = {}
    for p in fantasy_players():
        got = [x for x in (match_points(p, m) for m in begun) if x]
        if got:
            pts[p["id"]] = sum(x["pts"] for x in got)
    return {"scores": {m["id"]: live_score(m) for m in begun}, "totalPoints": pts}


@route("GET", FB + r"/feeds/scoring/live-players-points_(\d+)\.json")
def fantasy_live_points(req, tid):
    tour(tid)
    md = current_md(match_days())
    return envelope(live_points(md, md["matches"]))


@route("GET", FB + r"/feeds/scoring/match-points_(\d+)_(\d+)\.json")
def fantasy_match_points(req, tid, mid):
    tour(tid)
    m = S.match(mid)
    return envelope(live_points(None, [m]))


@route("GET", FB + r"/feeds/live/mixed_(\d+)\.json")
def fantasy_mixed(req, tid):
    """The version changes whenever the current match day's live state does (goals, minutes, ends)."""
    tour(tid)
    md = current_md(match_days())
    version = sum(len(S.goals_of(m)) + m.get("minute", 0) + (90 if m["status"] == "FINISHED" else 0) for m in md["matches"])
    return envelope({"version": version, "mdId": md["mdId"]})


def detail_player(p, count=None):
    return {"playerId": p["id"], "playerName": display_name(p), "playerImageUrl": "https://img.invalid/players/%s.png" % p["id"],
            "count": count}


def man_of_match(m):
    """The player with the most points of a finished match."""
    if m["status"] != "FINISHED":
        return None
    scored = [(match_points(p, m)["pts"], p["id"], p) for p in fantasy_players() if p["teamId"] in (m["homeTeamId"], m["awayTeamId"])]
    return max(scored, key=lambda x: (x[0], x[1]))[2] if scored else None


@route("GET", FB + r"/feeds/match-details/match-details_(\d+)_(\d+)_([a-z]{2})\.json")
def fantasy_match_details(req, tid, mid, lang):
    tour(tid)
    m = S.match(mid)
    stats = []
    for sid, name, key in (("1", "goals", "playerId"), ("2", "assists", "assistId")):
        side = {}
        for g in S.goals_of(m):
            if g.get(key) and not (key == "assistId" and g["assistId"] == g["playerId"]):
                side.setdefault(g["teamId"], {}).setdefault(g[key], 0)
                side[g["teamId"]][g[key]] += 1
        stats.append({"statId": sid, "statName": name,
                      "homePlayers": [detail_player(S.DB["players"][i], n) for i, n in side.get(m["homeTeamId"], {}).items()],
                      "awayPlayers": [detail_player(S.DB["players"][i], n) for i, n in side.get(m["awayTeamId"], {}).items()]})
    mom = man_of_match(m)
    return envelope({"mId": int(m["id"]), "stats": stats, "playerOfTheMatch": detail_player(mom) if mom else None})


@route("GET", FB + r"/feeds/potm/potm_(\d+)_(\d+)_([a-z]{2})\.json")
def fantasy_potm(req, tid, md_id, lang):
    tour(tid)
    md = md_of(match_days(), md_id)
    out = []
    for m in md["matches"]:
        p = man_of_match(m)
        if p:
            h, a = S.score_of(m)
            out.append({"mId": int(m["id"]), "mdId": md["mdId"], "pId": int(p["id"]), "pDName": display_name(p),
                        "playerImageUrl": "https://img.invalid/players/%s.png" % p["id"], "skillDesc": p["position"].title(),
                        "tId": int(p["teamId"]), "htId": int(m["homeTeamId"]), "htCCode": S.team(m["homeTeamId"])["code"],
                        "htScore": str(h), "atCCode": S.team(m["awayTeamId"])["code"], "atScore": str(a)})
    return envelope(out)


@route("GET", FB + r"/feeds/stats/season-stats_(\d+)_([a-z]{2})\.json")
def fantasy_season_stats(req, tid, lang):
    tour(tid)
    mds = match_days()
    rows = [(p, player_totals(p, mds)) for p in fantasy_players()]
    cards = []
    for c in data()["statCards"]:
        best = sorted(rows, key=lambda r: (-r[1][c["stat"]], r[0]["id"]))[:5]
        cards.append({"cardName": c["cardName"], "cardNameTransText": c["cardNameTransText"], "categoryid": c["categoryid"],
                      "players": [{"pId": int(p["id"]), "pDName": display_name(p), "tName": S.team(p["teamId"])["name"],
                                   "cCode": S.team(p["teamId"])["code"], "htCCode": None, "aTCCode": None, "skill": skill(p),
                                   "stats": str(t[c["stat"]]), "orderPosition": i + 1,
                                   "imageUrl": "https://img.invalid/players/%s.png" % p["id"],
                                   "teamLogoUrl": S.logo(p["teamId"], "medium")} for i, (p, t) in enumerate(best)]})
    return envelope(cards)


@route("GET", FB + r"/feeds/domestic-form/domestic-form_(\d+)_(\d+)\.json")
def fantasy_domestic_form(req, tid, pid):
    """The player's finished club matches, latest first."""
    tour(tid)
    p = S.DB["players"].get(pid)
    if p is None:
        raise NotFound("player %s" % pid)
    out = []
    for m in sorted((m for m in S.DB["matches"] if m["status"] == "FINISHED" and p["teamId"] in (m["homeTeamId"], m["awayTeamId"])),
                    key=S.kickoff, reverse=True):
        x = match_points(p, m)
        h, a = S.score_of(m)
        side = lambda t: {"id": t["id"], "internationalName": t["name"], "teamCode": t["code"]}
        out.append({"playerId": p["id"], "teamId": p["teamId"], "goals": x["gS"], "assists": x["assist"], "cleanSheets": x["cS"],
                    "redCards": 0, "yellowCards": 0, "minutesPlayedOfficial": 90,
                    "match": {"homeTeam": side(S.team(m["homeTeamId"])), "awayTeam": side(S.team(m["awayTeamId"])),
                              "competition": {"metaData": {"name": S.competition(m["competitionId"])["name"]["EN"]}},
                              "score": {"total": {"home": h, "away": a}},
                              "kickOffTime": {"dateTime": iso(S.kickoff(m)), "utcOffsetInHours": 0}}})
    return envelope(out)


# ---------------------------------------------------------------- session
@route("POST", FB + r"/api/Session/login")
def fantasy_login(req):
    """Signs in: the session named by the request's UCL_CLASSIC_007 cookie goes on, otherwise a
    new user's session begins."""
    st = S.STATE["fantasy"]
    u = session_user(req)
    with S.LOCK:
        if u is None:
            n = len(st["users"]) + 1
            guid = str(uuid.uuid4())
            u = st["users"][guid] = {"guid": guid, "gigyaId": uuid.uuid4().hex, "socialId": "fan%d" % n, "userId": 5000 + n,
                                     "name": "Fan %d" % n, "team": None, "favTeamId": None}
        token = uuid.uuid4().hex
        st["sessions"][token] = u["guid"]
    return 200, envelope(public_user(u)), session_cookies(u, token)


# ---------------------------------------------------------------- gameplay
GP = FB + r"/api/Gameplay/user"


def team_json(u, md_id, mds):
    md = md_of(mds, md_id)
    t = u["team"]
    snap = snapshot(t, md["mdId"]) or snapshot(t, t["fromMd"])
    known = S.DB["players"]
    rows = []
    for x in snap["players"]:
        p = known[str(x["id"])]
        ms = [m for m in md["matches"] if p["teamId"] in (m["homeTeamId"], m["awayTeamId"])]
        vs = vs_match(p, ms[0]) if ms else None
        pts = md_points(p, md)
        rows.append({"id": x["id"], "benchposition": x["bench"], "orgbenchposition": x["bench"],
                     "iscaptain": int(x["id"] == snap["captain"]), "capchgflag": 0, "isActive": 1,
                     "isplayed": int(any(m["status"] != "UPCOMING" for m in ms)), "lineupStatus": "0",
                     "mom": int(any(man_of_match(m) is p for m in ms)), "overallpoints": pts, "overallpointsnew": float(pts),
                     "RC": 0, "vscountrycode": vs and vs["vsCCode"], "vsteamloc": vs and vs["vsTLoc"], "mhdate": vs and vs["matchDate"]})
    value = sum(price(known[str(x["id"])]) for x in snap["players"])
    f = data()
    used = sum(1 for s in t["substitutions"] if s == md["mdId"])
    boosters = t["boosters"]
    comp = composition_of(snap["players"])
    return {"boosterOneMdID": boosters.get("wildcard"), "captplayerid": snap["captain"], "fttourgdid": t["fromMd"],
            "fttourmdid": t["fromMd"], "gdCompId": comp and comp["compId"], "mdCompId": comp and comp["compId"],
            "gdPoints": team_points(u, md), "gdRank": rank(u, mds), "isAccounting": 0, "isAutoPlay": 0,
            "isBoosterOneActive": int(boosters.get("wildcard") == md["mdId"]), "isBoosterOneTaken": int("wildcard" in boosters),
            "isWildCard": int(boosters.get("wildcard") == md["mdId"]), "isWildCardTaken": int("wildcard" in boosters),
            "maxTeamPlayers": f["maxPerClub"], "mdid": md["mdId"], "noOfBoosterTaken": len(boosters),
            "ovPoints": float(overall(u, mds)), "ovRank": rank(u, mds), "playerid": rows, "retval": 1,
            "subsNegativePoints": float(transfer_cost(u, md)), "substitutionsAllowed": f["substitutionsAllowed"],
            "substitutionsLeft": f["substitutionsAllowed"] - used, "teamBalance": f["budget"] - value, "teamMaxValue": f["budget"],
            "teamName": t["name"], "teamValue": value, "userSubNegativePoints": float(transfer_cost(u, md)), "userSubstitutions": used,
            "userWildCardMatchday": boosters.get("wildcard"), "username": u["name"],
            "isLimitless": int(boosters.get("limitless") == md["mdId"])}


def game_days(u, mds):
    t = u.get("team")
    states = {"done": 4, "live": 2, "open": 1}
    nxt = open_md(mds)
    shown = [md for md in mds if nxt is None or md["mdId"] <= nxt["mdId"]]
    return {"mdDetails": {str(md["mdId"]): {"mds": states[md_state(md)], "pts": float(team_points(u, md))} for md in shown},
            "ftGdid": t["fromMd"] if t else None}


def no_session():
    return 401, refused(0, "not signed in")


@route("GET", GP + r"/([^/]+)/team")
def fantasy_team(req, guid):
    u = need_user(req, guid)
    if u is None:
        return no_session()
    if not u.get("team"):
        return refused(2, "the user has no team")
    mds = match_days()
    md_id = q1(req["q"], "matchdayId") or (open_md(mds) or current_md(mds))["mdId"]
    return envelope(team_json(u, md_id, mds))


@route("GET", GP + r"/([^/]+)/gamedays")
def fantasy_game_days(req, guid):
    u = need_user(req, guid)
    if u is None:
        return no_session()
    return envelope(game_days(u, match_days()))


def opponent(req):
    o = S.STATE["fantasy"]["users"].get(q1(req["q"], "opponentguid") or "")
    if o is None or not o.get("team"):
        raise NotFound("opponent %s" % q1(req["q"], "opponentguid"))
    return o


@route("GET", GP + r"/([^/]+)/opponent-gamedays")
def fantasy_opponent_game_days(req, guid):
    if need_user(req, guid) is None:
        return no_session()
    return envelope(game_days(opponent(req), match_days()))


@route("GET", GP + r"/([^/]+)/opponent-team")
def fantasy_opponent_team(req, guid):
    """Another user's team, for match days whose deadline has passed."""
    if need_user(req, guid) is None:
        return no_session()
    o, mds = opponent(req), match_days()
    md = md_of(mds, q1(req["q"], "matchdayId"))
    if md_state(md) == "open":
        return refused(2, "the team is hidden until the deadline")
    return envelope(team_json(o, md["mdId"], mds))


def save_target(req, guid):
    """The user and the open match day a save applies to, or the refusal."""
    u = need_user(req, guid)
    if u is None:
        return None, None, no_session()
    nxt = open_md(match_days())
    if nxt is None:
        return u, None, refused(3, "no match day is open")
    return u, nxt, None


@route("POST", GP + r"/([^/]+)/createteam")
def fantasy_create_team(req, guid):
    u, nxt, err = save_target(req, guid)
    if err:
        return err
    if u.get("team"):
        return refused(2, "the team exists already")
    players = body_players(req["body"]) or pick_squad()
    bad = validate(players)
    if bad:
        return refused(4, bad)
    b = req["body"] if isinstance(req["body"], dict) else {}
    starting = [x["id"] for x in players if not x["bench"]]
    captain = int(b.get("captplayerid") or starting[0])
    if captain not in starting:
        return refused(4, "the captain must start")
    with S.LOCK:
        u["team"] = {"name": b.get("teamName") or "%s XI" % u["name"], "fromMd": nxt["mdId"], "transfers": [],
                     "substitutions": [], "boosters": {}, "byMd": {nxt["mdId"]: {"players": players, "captain": captain}}}
    return 200, envelope(public_user(u)), [user_cookie(u)]  # the user now has a team


def team_save(req, guid, change):
    u, nxt, err = save_target(req, guid)
    if err:
        return err
    if not u.get("team"):
        return refused(2, "the user has no team")
    cur = snapshot(u["team"], nxt["mdId"])
    b = req["body"] if isinstance(req["body"], dict) else {}
    new, msg = change(u, dict(cur, players=list(cur["players"])), b, nxt)
    if new is None:
        return refused(4, msg)
    with S.LOCK:
        u["team"]["byMd"][nxt["mdId"]] = new
    return envelope(None, 1, msg)


@route("POST", GP + r"/([^/]+)/captain")
def fantasy_captain(req, guid):
    def change(u, snap, b, md):
        cap = int(b.get("captplayerid") or snap["captain"])
        if cap not in [x["id"] for x in snap["players"] if not x["bench"]]:
            return None, "the captain must start"
        return dict(snap, captain=cap), "captain saved"
    return team_save(req, guid, change)


@route("POST", GP + r"/([^/]+)/substitution")
def fantasy_substitution(req, guid):
    """A new line-up of the same squad."""
    def change(u, snap, b, md):
        players = body_players(b) or snap["players"]
        if sorted(x["id"] for x in players) != sorted(x["id"] for x in snap["players"]):
            return None, "a substitution keeps the squad"
        bad = validate(players)
        if bad:
            return None, bad
        if snap["captain"] not in [x["id"] for x in players if not x["bench"]]:
            return None, "the captain must start"
        u["team"]["substitutions"].append(md["mdId"])
        return dict(snap, players=players), "substitutions saved"
    return team_save(req, guid, change)


@route("POST", GP + r"/([^/]+)/transfer")
def fantasy_transfer(req, guid):
    """A new squad; players coming in beyond the free transfers cost points unless a booster is on."""
    def change(u, snap, b, md):
        players = body_players(b) or snap["players"]
        bad = validate(players)
        if bad:
            return None, bad
        old = {x["id"] for x in snap["players"]}
        moves = [(o, i) for o, i in zip(sorted(old - {x["id"] for x in players}), sorted({x["id"] for x in players} - old))]
        starting = [x["id"] for x in players if not x["bench"]]
        captain = snap["captain"] if snap["captain"] in starting else starting[0]
        u["team"]["transfers"] += [{"md": md["mdId"], "out": o, "in": i} for o, i in moves]
        return dict(snap, players=players, captain=captain), "%d transfers saved" % len(moves)
    return team_save(req, guid, change)


@route("POST", GP + r"/([^/]+)/booster")
def fantasy_booster(req, guid):
    """Plays a booster ("boosterId": 1 wildcard, 2 limitless; wildcard when none is named) for the open match day."""
    u, nxt, err = save_target(req, guid)
    if err:
        return err
    if not u.get("team"):
        return refused(2, "the user has no team")
    b = req["body"] if isinstance(req["body"], dict) else {}
    name = data()["boosters"].get(str(b.get("boosterId", 1)))
    if name is None:
        return refused(4, "unknown booster")
    boosters = u["team"]["boosters"]
    if name in boosters:
        return refused(2, "%s already played" % name)
    if nxt["mdId"] in boosters.values():
        return refused(2, "one booster per match day")
    with S.LOCK:
        boosters[name] = nxt["mdId"]
    return envelope(None, 1, "%s played for match day %d" % (name, nxt["mdId"]))


@route("POST", GP + r"/update-fav-team")
def fantasy_fav_team(req):
    u = need_user(req)
    if u is None:
        return no_session()
    b = req["body"] if isinstance(req["body"], dict) else {}
    tid = str(b.get("favTeamId"))
    S.team(tid)
    u["favTeamId"] = tid
    return envelope({"favTeamId": int(tid)})


def name_problem(name, u):
    if not name or len(name) > data()["teamNameMaxLength"]:
        return "a team name has 1 to %d characters" % data()["teamNameMaxLength"]
    if any(o is not u and o["team"]["name"].lower() == name.lower() for o in users_with_team()):
        return "the name is taken"
    return None


@route("POST", GP + r"/validate-team-name")
def fantasy_validate_team_name(req):
    """retVal 1 when the name ("teamName") may be used; a request naming none has nothing to refuse."""
    u = need_user(req)
    if u is None:
        return no_session()
    b = req["body"] if isinstance(req["body"], dict) else {}
    bad = name_problem(b["teamName"], u) if "teamName" in b else None
    return refused(2, bad) if bad else envelope(None)


@route("POST", GP + r"/([^/]+)/team-name")
def fantasy_team_name(req, guid):
    u = need_user(req, guid)
    if u is None:
        return no_session()
    if not u.get("team"):
        return refused(2, "the user has no team")
    b = req["body"] if isinstance(req["body"], dict) else {}
    name = str(b.get("teamName") or "").strip()
    bad = name_problem(name, u)
    if bad:
        return refused(4, bad)
    u["team"]["name"] = name
    return envelope({"teamName": name})


def card_players(u, md):
    snap = snapshot(u["team"], md["mdId"]) if u.get("team") else None
    if not snap:
        return []
    c = data()["config"]
    out = []
    for x in snap["players"]:
        p = S.DB["players"][str(x["id"])]
        jersey = c["gkJerseyImgUrl"] if skill(p) == 1 else c["playerJerseyImgUrl"]
        out.append({"playerid": x["id"], "playerdisplayname": display_name(p),
                    "jerseyUrl": jersey.replace("{{lang}}", "en").replace("{{TID}}", p["teamId"]), "benchposition": x["bench"],
                    "iscaptain": int(x["id"] == snap["captain"]), "overallpoints": md_points(p, md), "playerstatus": "0",
                    "mom": int(any(man_of_match(m) is p for m in md["matches"]))})
    return out


def codes(mds, u):
    cur, nxt = current_md(mds), open_md(mds)
    state = md_state(cur)
    if all(md_state(md) == "done" for md in mds):
        tr = "TR_POST_TOUR"
    elif all(md_state(md) == "open" for md in mds):
        tr = "TR_PRE_UNKNOWN_FIXTURE"
    else:
        tr = "TR_LIVE" if state == "live" else None
    fielded = u.get("team") and snapshot(u["team"], cur["mdId"])
    ut = "UT_LIVE" if state == "live" and fielded else ("UT_TRF" if nxt else None)
    return ut, tr


def card_user(req):
    """The signed-in user, or the one the socialId of the query names."""
    u = need_user(req)
    sid = q1(req["q"], "socialId")
    if u is None and sid:
        u = next((x for x in S.STATE["fantasy"]["users"].values() if x["socialId"] == sid), None)
    return u


@route("GET", GP + r"/gamercard")
def fantasy_gamer_card(req):
    u = card_user(req)
    if u is None:
        return no_session()
    mds = match_days()
    cur, nxt = current_md(mds), open_md(mds)
    done = [md for md in mds if md_state(md) == "done"]
    others = users_with_team()
    ut, tr = codes(mds, u)
    v = {"allMdPoinst": [{"md": md["mdId"], "points": float(team_points(u, md))} for md in mds if md_state(md) != "open"],
         "allMdAvgPoints": [{"md": md["mdId"], "points": round(sum(team_points(o, md) for o in others) / max(len(others), 1), 1)}
                            for md in mds if md_state(md) != "open"],
         "deadLineDate": feed_time(deadline(nxt)) if nxt else None, "gameDay": cur["mdId"], "gdIsCurr": 1,
         "gdIsLckd": int(md_state(cur) != "open"), "gdPoints": team_points(u, cur), "isAccountingFlag": 0,
         "isActNewUsr": int(not u.get("team")), "isDreamTeamShow": 0, "isFixturePtCard": "0",
         "isFixturePtCardGDID": cur["mdId"], "isNewsletter": 0, "isOverallDreamShow": 0, "isReturningUser": 0,
         "isTourActive": int(tr != "TR_POST_TOUR"), "lsTeamName": None, "lsTrPoints": None, "lsTrRank": None, "lsUserName": None,
         "matchDay": cur["mdId"], "mdIsCurr": 1, "mdIsLckd": int(md_state(cur) != "open"), "offSet": data()["offsetHours"],
         "playerDetails": card_players(u, cur), "pointCalGamedayId": done[-1]["mdId"] if done else None,
         "ptGameday": done[-1]["mdId"] if done else None, "teamId": u["userId"] if u.get("team") else None,
         "teamName": u["team"]["name"] if u.get("team") else None, "teamofWeek": None, "trCode": tr, "trPlayers": None,
         "trPoints": float(overall(u, mds)), "trRank": rank(u, mds) if u.get("team") else None, "trPrvRank": None, "trTrend": 0,
         "userId": u["userId"], "userName": u["name"], "utCode": ut, "curLeagues": [], "lasLeagues": [],
         "trtopPer": round(100.0 * rank(u, mds) / max(len(others), 1), 1) if u.get("team") else None}
    for i, md in enumerate(mds[:4]):
        v["md%dDate" % (i + 1)] = feed_time(deadline(md))
        v["md%dPoints" % (i + 1)] = team_points(u, md)
    return envelope(v)


@route("GET", GP + r"/uefacard-v2")
def fantasy_uefa_card(req):
    u = card_user(req)
    if u is None:
        return no_session()
    mds = match_days()
    cur, nxt = current_md(mds), open_md(mds)
    done = [md for md in mds if md_state(md) == "done"]
    ut, tr = codes(mds, u)
    return envelope({"utCode": ut, "utCodeNew": ut, "trCode": tr, "matchDay": cur["mdId"], "gameDay": cur["mdId"],
                     "ptGameday": done[-1]["mdId"] if done else None, "isFixturePtCardGDID": cur["mdId"],
                     "mdIsLckd": int(md_state(cur) != "open"), "isReturningUser": 0, "gdPoints": float(team_points(u, cur)),
                     "deadLineDateLocalWithOffset": feed_time(deadline(nxt)) if nxt else None,
                     "playerDetails": card_players(u, cur)})


@route("GET", GP + r"/points-summary")
def fantasy_points_summary(req):
    u = card_user(req)
    if u is None:
        return no_session()
    mds = match_days()
    return envelope({"overallPoints": overall(u, mds), "rank": rank(u, mds) if u.get("team") else None,
                     "matchdays": [{"mdId": md["mdId"], "points": team_points(u, md)} for md in mds if md_state(md) != "open"]})


@route("GET", GP + r"/transfer-summary")
def fantasy_transfer_summary(req):
    u = card_user(req)
    if u is None:
        return no_session()
    moves = u["team"]["transfers"] if u.get("team") else []
    return envelope({"transfers": [{"mdId": t["md"], "playerOut": t["out"], "playerIn": t["in"]} for t in moves],
                     "total": len(moves)})
